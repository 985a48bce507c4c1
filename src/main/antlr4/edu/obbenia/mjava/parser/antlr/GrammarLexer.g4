lexer grammar GrammarLexer;

// Keywords come before IDENT so that they are not read as identifiers.
STRUCT  : 'struct' ;
EXTENDS : 'extends' ;
NEW     : 'new' ;
IF      : 'if' ;
ELSE    : 'else' ;
WHILE   : 'while' ;
RETURN  : 'return' ;
PRINT   : 'print' ;
TRUE    : 'true' ;
FALSE   : 'false' ;
INT     : 'int' ;
BOOL    : 'bool' ;
VOID    : 'void' ;

LPAR    : '(' ;
RPAR    : ')' ;
LBRACE  : '{' ;
RBRACE  : '}' ;
SEMI    : ';' ;
COMMA   : ',' ;
DOT     : '.' ;

OROR    : '||' ;
ANDAND  : '&&' ;
EQEQ    : '==' ;
NEQ     : '!=' ;
LE      : '<=' ;
LT      : '<' ;
GE      : '>=' ;
GT      : '>' ;
PLUS    : '+' ;
MINUS   : '-' ;
STAR    : '*' ;
SLASH   : '/' ;
BANG    : '!' ;
ASSIGN  : '=' ;

INTEGER : [0-9]+ ;
IDENT   : [a-zA-Z_] [a-zA-Z0-9_]* ;

LINE_COMMENT  : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
WS            : [ \t\r\n]+ -> skip ;
