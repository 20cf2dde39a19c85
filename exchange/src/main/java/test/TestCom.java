/*
 * An empty class in the test package with no members.
 */
package test;

public class TestCom {
}
