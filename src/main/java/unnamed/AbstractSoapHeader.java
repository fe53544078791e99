/*
 * Keeps a header's parsed value as an untyped object that subclasses convert to and from text;
 * toString prints the concrete class name and that value, e.g. "(SoapActionHeader) 'x'".
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractSoapHeader {
   public static final Logger LOG = Logger.getLogger(AbstractSoapHeader.class.getName());
   public Object value;

   public abstract String getValue();

   public abstract void setValue(String headerValue);

   @Override
   public String toString() {
      Object[] args = new Object[]{this.getClass().getSimpleName(), this.value};
      return String.format("(%s) \'%s\'", args);
   }
}
