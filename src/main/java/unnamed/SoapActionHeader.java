/*
 * Parses and prints the SOAP action header. setValue requires the text to be wrapped in double
 * quotes, parses the inner text with SoapActionType.valueOf and stores the result. getValue puts
 * the quotes back around that type's string form. A null value, a bad quote or a parse failure is
 * reported as an InvalidHeaderException.
 */
package unnamed;

import org.jupnp.model.message.header.InvalidHeaderException;
import org.jupnp.model.types.SoapActionType;

public final class SoapActionHeader extends AbstractSoapHeader {
   @Override
   public final void setValue(String headerValue) {
      try {
         // A lone quote passes this check, but then substring(1, 0) throws, and the catch below
         // reports that as well.
         if(!headerValue.startsWith("\"") || !headerValue.endsWith("\"")) {
            StringBuilder message = new StringBuilder();
            String prefix = "Invalid SOAP action header, must be enclosed in doublequotes:";
            message.append(prefix);
            message.append(headerValue);
            throw new InvalidHeaderException(message.toString());
         }

         this.value = SoapActionType.valueOf(headerValue.substring(1, headerValue.length() - 1));
      } catch (RuntimeException e) {
         StringBuilder message = new StringBuilder();
         message.append("Invalid SOAP action header value, ");
         message.append(e.getMessage());
         throw new InvalidHeaderException(message.toString());
      }
   }

   @Override
   public final String getValue() {
      StringBuilder result = new StringBuilder();
      result.append("\"");
      // Needs a prior successful setValue; until then value is null and this cast-and-call throws.
      result.append(((SoapActionType)this.value).toString());
      result.append("\"");
      return result.toString();
   }
}
