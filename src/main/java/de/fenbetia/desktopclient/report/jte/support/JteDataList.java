/*
 * A list that jte can write directly into a template. writeTo emits the JSON that the shared
 * ObjectMapper produces in toString, so embedding the list outputs a JSON array. isEmptyContent
 * reports true only when the list has no elements.
 */
package de.fenbetia.desktopclient.report.jte.support;

import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import gg.jte.Content;
import gg.jte.TemplateOutput;

import java.util.ArrayList;
import java.util.Collection;

import tools.jackson.databind.ObjectMapper;

public class JteDataList<T> extends ArrayList<T> implements Content {
    public JteDataList() {
    }

    public JteDataList(Collection<? extends T> data) {
        super(data);
    }

    @Override
    public void writeTo(TemplateOutput output) {
        output.writeContent(this.toString());
    }

    @Override
    public boolean isEmptyContent() {
        return size() == 0;
    }

    @Override
    public String toString() {
        ObjectMapper mapper = ObjectMapperProvider.get();
        return mapper.writeValueAsString(this);
    }

    @Override
    public boolean add(T value) {
        return super.add(value);
    }
}
