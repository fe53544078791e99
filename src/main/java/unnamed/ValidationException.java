package unnamed;

import java.util.List;

import org.jupnp.model.ValidationError;

public final class ValidationException extends Exception {

   /**
    * Stays null unless the constructor taking a list of errors was used, so getErrors can return
    * null.
    */
   public List<ValidationError> errors;
   
   /**
    * Creates a new {@link ValidationException}.
    *
    * @param message the exception message
    */
   public ValidationException(final String message) {
      super(message);
   }

   /**
    * @return the errors
    */
   public List<ValidationError> getErrors() {
      return errors;
   }

   /**
    * Creates a new {@link ValidationException}.
    *
    * @param message the exception message
    * @param cause the exception cause
    */
   public ValidationException(final String message, final Throwable cause) {
      super(message, cause);
   }

   /**
    * Creates a new {@link ValidationException}.
    *
    * @param message the exception message
    * @param errors a list of validation errors
    */
   public ValidationException(final String message, final List<ValidationError> errors) {
      // The list is stored as given, so later changes to it show through getErrors.
      super(message);
      this.errors = errors;
   }
}
