parser grammar GrammarParser;

options { tokenVocab = GrammarLexer; }

@header {
import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.ast.UniOp;
import edu.obbenia.mjava.parser.syntax.*;
import edu.obbenia.mjava.parser.syntax.expr.*;
import edu.obbenia.mjava.parser.syntax.instruction.*;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.topdecl.*;
import edu.obbenia.mjava.parser.syntax.type.*;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.misc.Pair;
}

@members {
/** The range from the beginning of token start to the end of the last token read. */
private Range range(Token start) {
	Token stop = _input.LT(-1);
	return new Range(
		new Range.Location(start.getLine(), start.getCharPositionInLine()),
		new Range.Location(stop.getLine(), stop.getCharPositionInLine() + stop.getText().length()));
}
}

identRule returns [PIdent ast]
	: i=IDENT { $ast = new PIdent(range($start), $i.text); }
	;

atyp returns [PType ast]
	: BOOL        { $ast = new PTBase(range($start), PTBase.BType.T_BOOL); }  #typeBoolean
	| INT         { $ast = new PTBase(range($start), PTBase.BType.T_INT); }   #typeInt
	| n=identRule { $ast = new PTNamed(range($start), $n.ast); }              #typeNamed
	;

uniop returns [UniOp ast]
	: MINUS { $ast = UniOp.NEG; }
	| BANG  { $ast = UniOp.NOT; }
	;

binop_L1 returns [BinOp ast]
	: OROR { $ast = BinOp.OR; }
	;

binop_L2 returns [BinOp ast]
	: ANDAND { $ast = BinOp.AND; }
	;

binop_L3 returns [BinOp ast]
	: EQEQ { $ast = BinOp.EQ; }
	| NEQ  { $ast = BinOp.NEQ; }
	;

binop_L4 returns [BinOp ast]
	: LT { $ast = BinOp.LT; }
	| LE { $ast = BinOp.LE; }
	| GT { $ast = BinOp.GT; }
	| GE { $ast = BinOp.GE; }
	;

binop_L5 returns [BinOp ast]
	: PLUS  { $ast = BinOp.ADD; }
	| MINUS { $ast = BinOp.SUB; }
	;

binop_L6 returns [BinOp ast]
	: STAR  { $ast = BinOp.MUL; }
	| SLASH { $ast = BinOp.DIV; }
	;

// Alternatives are listed tightest first: field read, unary operators, then the binary levels
// from L6 (* /) down to L1 (||). Binary operators associate to the left.
expr returns [PExpr ast]
	: t=expr DOT f=identRule
		{ $ast = new PEGet(range($start), $t.ast, $f.ast); }                  #exprGet
	| o=uniop e=expr
		{ $ast = new PEUniOp(range($start), $o.ast, $e.ast); }                #exprUniOp
	| l=expr o=binop_L6 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp6
	| l=expr o=binop_L5 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp5
	| l=expr o=binop_L4 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp4
	| l=expr o=binop_L3 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp3
	| l=expr o=binop_L2 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp2
	| l=expr o=binop_L1 r=expr
		{ $ast = new PEBinOp(range($start), $o.ast, $l.ast, $r.ast); }        #exprBinOp1
	| NEW n=identRule LPAR RPAR
		{ $ast = new PENew(range($start), $n.ast); }                          #exprNew
	| n=identRule LPAR (a+=expr (COMMA a+=expr)*)? RPAR
		{ $ast = new PECall(range($start), $n.ast, $a.stream().map(x -> x.ast)); } #exprCall
	| v=INTEGER
		{ $ast = new PEInt(range($start), Integer.parseInt($v.text)); }       #exprInt
	| TRUE
		{ $ast = new PEBool(range($start), true); }                           #exprTrue
	| FALSE
		{ $ast = new PEBool(range($start), false); }                          #exprFalse
	| n=identRule
		{ $ast = new PEVar(range($start), $n.ast); }                          #exprVar
	| LPAR e=expr RPAR
		{ $ast = $e.ast; }                                                    #exprParens
	;

// x = e; e.f = e; and e; (no lvalue) all build a PIAssign.
instr returns [PInstr ast]
	: SEMI
		{ $ast = new PIEmpty(range($start)); }                                #instrEmpty
	| ((t=expr DOT)? n=identRule ASSIGN)? r=expr SEMI
		{ $ast = new PIAssign(range($start),
			$n.ctx == null ? Optional.empty()
				: Optional.of(new PIAssign.PLValue(Optional.ofNullable($t.ctx).map(x -> x.ast), $n.ast)),
			$r.ast); }                                                        #instrAssign
	| PRINT e=expr SEMI
		{ $ast = new PIPrint(range($start), $e.ast); }                        #instrPrint
	| RETURN e=expr? SEMI
		{ $ast = new PIReturn(range($start), Optional.ofNullable($e.ctx).map(x -> x.ast)); } #instrReturn
	| b=block
		{ $ast = $b.ast; }                                                    #instrBase
	| IF LPAR c=expr RPAR i1=instr (ELSE i2=instr)?
		{ $ast = new PIIf(range($start), $c.ast, $i1.ast,
			$i2.ctx == null ? new PIEmpty(range($start)) : $i2.ast); }        #instrIf
	| WHILE LPAR c=expr RPAR i1=instr
		{ $ast = new PIWhile(range($start), $c.ast, $i1.ast); }               #instrWhile
	;

block returns [PIBlock ast]
	: LBRACE (i+=instr)* RBRACE
		{ $ast = new PIBlock(range($start), $i.stream().map(x -> x.ast)); }
	;

parg returns [Pair<PType, PIdent> ast]
	: t=atyp n=identRule { $ast = new Pair<>($t.ast, $n.ast); }
	;

plocal1 [PType type] returns [PProcDef.Local ast]
	: n=identRule (ASSIGN e=expr)?
		{ $ast = new PProcDef.Local($type, $n.ast, Optional.ofNullable($e.ctx).map(x -> x.ast)); }
	;

plocal returns [List<PProcDef.Local> ast]
	: t=atyp l+=plocal1[$t.ast] (COMMA l+=plocal1[$t.ast])* SEMI
		{ $ast = $l.stream().map(x -> x.ast).collect(Collectors.toList()); }
	;

psimplelocal returns [PProcDef.SimpleLocal ast]
	: INT n=identRule ASSIGN m=MINUS? v=INTEGER SEMI
		{ $ast = new PProcDef.SimpleLocal($n.ast, Integer.parseInt(($m == null ? "" : "-") + $v.text)); }
	;

field returns [Pair<PType, PIdent> ast]
	: t=atyp n=identRule SEMI { $ast = new Pair<>($t.ast, $n.ast); }
	;

// A procedure body holds its locals first, then its instructions.
topDef returns [PTopDef ast]
	: (VOID | rt=atyp) n=identRule LPAR (a+=parg (COMMA a+=parg)*)? RPAR
		bs=LBRACE (l+=plocal)* (i+=instr)* RBRACE
		{ $ast = new PProcDef(range($start), Optional.ofNullable($rt.ctx).map(x -> x.ast), $n.ast,
			$a.stream().map(x -> x.ast),
			$l.stream().flatMap(x -> x.ast.stream()),
			new PIBlock(range($bs), $i.stream().map(x -> x.ast))); }         #topDefProc
	| STRUCT n=identRule (EXTENDS p=identRule)? LBRACE (f+=field)* RBRACE
		{ $ast = new PTypeDef(range($start), $n.ast, Optional.ofNullable($p.ctx).map(x -> x.ast),
			$f.stream().map(x -> x.ast)); }                                   #topDefType
	;

topDecls returns [List<PTopDef> ast]
	: (d+=topDef)* EOF
		{ $ast = $d.stream().map(x -> x.ast).collect(Collectors.toList()); } #topDeclsRule
	;

topExpr returns [PExpr ast]
	: e=expr EOF { $ast = $e.ast; } #topExprRule
	;

topInstr returns [PInstr ast]
	: i=instr EOF { $ast = $i.ast; } #topInstrRule
	;

topExprWithCtxt returns [PExprWithCtxt ast]
	: (c+=psimplelocal)* e=expr EOF
		{ $ast = new PExprWithCtxt($c.stream().map(x -> x.ast), $e.ast); }  #topExprWithCtxtRule
	;

topInstrWithCtxt returns [PInstrWithCtxt ast]
	: (c+=psimplelocal)* i=instr EOF
		{ $ast = new PInstrWithCtxt($c.stream().map(x -> x.ast), $i.ast); } #topInstrWithCtxtRule
	;
