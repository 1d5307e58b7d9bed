/*
 * A table row that keeps its cells in insertion order. The String factory wraps each string with
 * the one-argument SimpleCell constructor and then delegates to the cell factory. getCells returns
 * the row's own list, so callers can append cells after creation.
 */
package de.fenbetia.desktopclient.report.jte.components.simpletable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SimpleRow extends SimpleElement {
    private final List<SimpleCell> cells = new ArrayList<>();


    public static SimpleRow of(String... cells) {
        return of(Arrays.stream(cells).map(SimpleCell::new).toArray(SimpleCell[]::new));
    }

    public static SimpleRow of(SimpleCell... cells) {
        SimpleRow row = new SimpleRow();
        Collections.addAll(row.cells, cells);
        return row;
    }

    public List<SimpleCell> getCells() {
        return cells;
    }
}
