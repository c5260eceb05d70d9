/*
 * A list entry's only state: whether it is currently selected.
 */
package models;

public final class ListItem {
    public boolean selected;
}
