/*
 * Chart data for the blood-pressure profile, filled by ProfilePanelMapper: series of times and
 * sys, dia, map and hr values, the sleep windows, and stepwise systolic and diastolic limit lines.
 */
package de.fenbetia.desktopclient.report.jte.components.profile;

import de.fenbetia.desktopclient.report.jte.support.JteDataList;

import java.time.LocalDateTime;

public class ProfilePanel {
    public String startDate;
    public String endDate;
    /**
     * Every list starts empty, so these fields stay non-null when the mapper finds no
     * measurements.
     */
    public JteDataList<LocalDateTime> time = new JteDataList<>();
    public JteDataList<Integer> sys = new JteDataList<>();
    public JteDataList<Integer> dia = new JteDataList<>();
    public JteDataList<Integer> map = new JteDataList<>();
    public JteDataList<Integer> hr = new JteDataList<>();
    public JteDataList<Night> nights = new JteDataList<>();

    public JteDataList<ProfilePanelMapper.Point> limitSys = new JteDataList<>();
    public JteDataList<ProfilePanelMapper.Point> limitDia = new JteDataList<>();

    public record Night(
            LocalDateTime start,
            LocalDateTime end
    ) {}
}
