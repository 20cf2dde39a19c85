/*
 * An empty class in the helper package with no fields or methods.
 */
package exchange.helper;

public class ZipAppendWriter {
}
