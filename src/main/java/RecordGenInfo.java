/*
 * Computes memory layouts for record types: each field gets a slot index and each record gets a
 * size in slots. A parent is laid out before its child, so the child starts with the parent's
 * fields at the same offsets and places its own fields after them. Results are memoized by record
 * name in the result map.
 */
import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.TTypeDef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.misc.Pair;

public class RecordGenInfo {
  public TTypeDef definition;
  public int size;
  public Map<String, Integer> offsets;

  public RecordGenInfo(TTypeDef def, int size, Map<String, Integer> offsets) {
    this.definition = def;
    this.size = size;
    this.offsets = offsets;
  }

  public static void visitDef(Map<String, TTypeDef> names,
      Map<String, RecordGenInfo> result, TTypeDef def) {
    // Memoization lets a record reached both directly and as a parent be laid out only once.
    if (result.containsKey(def.getName()))
      return;
    int offset = 0;
    Map<String, Integer> offsets = new HashMap<String, Integer>();
    if (def.getParent().isPresent()) {
      visitDef(names, result, def.getParent().get());
      RecordGenInfo parentInfo = result.get(def.getParent().get().getName());
      offset = parentInfo.size;
      offsets.putAll(parentInfo.offsets);
    }
    // If the parent has x and y (offsets 0 and 1, size 2), a child adding z gets z = 2 and size 3.
    // A field name repeated from the parent replaces that name's offset but still uses a new slot.
    for (Pair<TType, String> i : def.getFields())
      offsets.put(i.b, offset++);
    result.put(def.getName(),
        new RecordGenInfo(def, offset, offsets));
  }

  public static Map<String, RecordGenInfo> visit(List<TTypeDef> defs) {
    Map<String, TTypeDef> names = new HashMap<String, TTypeDef>();
    Map<String, RecordGenInfo> result = new HashMap<String, RecordGenInfo>();
    for (TTypeDef def : defs)
      names.put(def.getName(), def);
    for (TTypeDef def : defs)
      visitDef(names, result, def);
    return result;
  }
}
