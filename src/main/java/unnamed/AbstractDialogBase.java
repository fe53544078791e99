/*
 * Empty abstract subclass of CompatBase that adds no members.
 */
package unnamed;

public abstract class AbstractDialogBase extends CompatBase {

}
