/**
 * Unchecked exception for code generation failures such as unknown variables, records, fields or
 * duplicated labels, so visitor methods can throw it without declaring it.
 */
public class XVMCodeGenException extends RuntimeException {

  private static final long serialVersionUID = -882358493068247372L;

  public XVMCodeGenException() {
    super();
  }

  public XVMCodeGenException(String message, Throwable cause) {
    super(message, cause);
  }

  public XVMCodeGenException(String message) {
    super(message);
  }

  public XVMCodeGenException(Throwable cause) {
    super(cause);
  }

}
