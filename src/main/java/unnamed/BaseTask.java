/*
 * Empty abstract base type with no fields, methods or behavior.
 */
package unnamed;

public abstract class BaseTask
{ 
}
