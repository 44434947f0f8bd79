/*
 * Empty abstract base; KeyLayoutBuilder casts its instances to KeyResourceBean.
 */
package app.usher;

public abstract class LayoutNode {
}
