/*
 * Holds a list of ListItem values; it starts empty and callers fill it directly.
 */
package adapters;

import java.util.ArrayList;
import java.util.List;

import models.ListItem;

public final class ItemAdapter {
    public final List<ListItem> items = new ArrayList<>();
}
