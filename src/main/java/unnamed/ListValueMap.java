/*
 * Hash map whose string form prints each value as a list of its array elements, and which keeps
 * the MultiMap it was built with.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.jetty.util.MultiMap;

/** HashMap of array values whose string form lists each array's elements. */
public final class ListValueMap extends HashMap{
@Override
public String toString()  {
	StringBuilder sb=new StringBuilder();
	sb.append('{');
    for (Object k:keySet())  {
		// A length above one means an entry already follows the opening brace, so a comma goes
		// first.
		if (sb.length()>1)  sb.append(',');
		// Every value must be an Object array, or the cast throws.
		sb.append(k).append('=').append(Arrays.asList(((Object[])get(k))));}
	return sb.append('}').toString();
    } 
  
  public ListValueMap(MultiMap map,int cap) {
	super(cap);
	multiMap=map;}
	final MultiMap multiMap;}
