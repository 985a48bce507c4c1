/**
 * Builds procedure labels by prefixing "__" to the name, and unique labels from one static counter
 * shared by all generators, e.g. l000 then l001.
 */
public class Labels {

  protected static int counter = 0;

  public static String labelOfProcName(String name) {
    return String.format("__%s", name);
  }

  public static String generate() {
    return String.format("l%03d", counter++);
  }

}
