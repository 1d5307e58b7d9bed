package de.fenbetia.desktopclient.report.jte.components.simpletable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of rows of text cells, rendered by the simple_table template.
 */
public class SimpleTable {
    private final List<SimpleRow> rows = new ArrayList<>();

    public List<SimpleRow> getRows() {
        return rows;
    }

    public void addRow(SimpleRow row) {
        rows.add(row);
    }

    public void addRow(String... cells) {
        addRow(SimpleRow.of(cells));
    }
}
