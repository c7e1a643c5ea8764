/*
 * Declares one method that reports a count as an int.
 */
package media.seek;

public interface Countable {
	public abstract int count();
}
