/*
 * Renders a blood pressure profile panel as HTML: a translated headline, an empty chart container,
 * and an inline script that draws the chart with Plotly in the browser. render writes fixed text
 * pieces with values from ProfilePanel between them, so the values become the right-hand sides of
 * JavaScript constant declarations. The script then builds four measurement traces, two dashed
 * threshold step lines and shaded night rectangles from those constants. It pushes a promise onto
 * a page-level tasks array that settles once Plotly has finished drawing. renderMap is the
 * map-based entry point and forwards to render.
 */
package gg.jte.generated.precompiled.components.profile;

import de.fenbetia.desktopclient.report.jte.components.profile.ProfilePanel;
import de.fenbetia.desktopclient.util.I18n;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class Jteprofile_panelGenerated {
	public static final String JTE_NAME = "components/profile/profile_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,8,8,8,8,9,9,9,13,15,15,15,16,16,16,17,17,17,18,18,18,19,19,19,20,20,20,21,21,21,22,22,22,23,23,23,24,24,24,25,25,25,26,26,26,27,27,27,28,28,28,29,29,29,30,30,30,31,31,31,32,32,32,131,132,132,132,3,3,3,3};
	/**
	 * Writes the whole panel in one pass; the order of the writes matters, because each value is
	 * placed inside the script text begun by the write before it.
	 */
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, ProfilePanel data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/profile/profile_panel.css\">\n\n<div class=\"profile_panel\">\n  <div class=\"section-headline\">");
		// The headline text is written in the context of the enclosing div element.
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Blood pressure profile"));
		jteOutput.writeContent("</div>\n  <div id=\"profile-chart\"></div>\n</div>\n\n");
		// The script relies on Plotly being loaded from this asset first, and on a global tasks
		// array that this markup does not declare.
		jteOutput.writeContent("\n<script src=\"/assets/js/plotly-3.0.1.min.js\"></script>\n<script>\n  const profileTime = ");
		jteOutput.setContext("html", null);
		// data.time is written with no quotes around it, so it must already read as a JavaScript
		// array; the script uses it as the shared x values of every measurement trace.
		jteOutput.writeUserContent(data.time);
		jteOutput.writeContent(";\n  const profileSys = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.sys);
		jteOutput.writeContent(";\n  const profileDia = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.dia);
		jteOutput.writeContent(";\n  const profileMap = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.map);
		jteOutput.writeContent(";\n  const profileHr = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.hr);
		jteOutput.writeContent(";\n  const profileNights = ");
		jteOutput.setContext("html", null);
		// profileNights must read as an array of objects with start and end, because each one
		// becomes a background rectangle.
		jteOutput.writeUserContent(data.nights);
		jteOutput.writeContent(";\n  const profileLimitSys = ");
		jteOutput.setContext("html", null);
		// profileLimitSys and profileLimitDia must read as arrays of objects with x and y, which
		// the script maps into the x and y lists of a step line.
		jteOutput.writeUserContent(data.limitSys);
		jteOutput.writeContent(";\n  const profileLimitDia = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.limitDia);
		// The start and end dates are wrapped in single quotes here, so they arrive in the script
		// as strings that set the visible x-axis range.
		jteOutput.writeContent(";\n  const profileStartDate = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.startDate);
		jteOutput.writeContent("';\n  const profileEndDate = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.endDate);
		// The translated labels are also written inside single quotes, so each one becomes a
		// JavaScript string constant.
		jteOutput.writeContent("';\n  const labelSys = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Systole"));
		jteOutput.writeContent("';\n  const labelDia = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Diastole"));
		jteOutput.writeContent("';\n  const labelMap = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("MAP"));
		jteOutput.writeContent("';\n  const labelHr = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Heart rate"));
		jteOutput.writeContent("';\n  const labelLimitSys = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("ESH threshold systole"));
		jteOutput.writeContent("';\n  const labelLimitDia = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("ESH threshold diastole"));
		jteOutput.writeContent("';\n  const labelUnit = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("mmHg / bpm"));
		jteOutput.writeContent("';\n\n  ");
		// The threshold lines use shape 'hv' and connectgaps false, so each value holds until the
		// next point, and a point with y null breaks the line. The night rectangles span the full
		// plot height (yref 'paper', 0 to 1) and sit below the traces. staticPlot turns off
		// interaction. The promise only resolves, when newPlot's own promise fulfils.
		jteOutput.writeContent("\n  function profile_trace(y, name, color, dash) {\n    return {\n      x: profileTime,\n      y: y,\n      name: name,\n      type: 'scatter',\n      mode: 'lines+markers',\n      line: {\n        color: color,\n        width: 1,\n        dash: dash\n      },\n      marker: {\n        color: color,\n        size: 3\n      }\n    };\n  }\n\n  // ESH thresholds as step lines, a point with value null ends the line\n  function profile_limit_trace(points, name, color) {\n    return {\n      x: points.map(point => point.x),\n      y: points.map(point => point.y),\n      name: name,\n      type: 'scatter',\n      mode: 'lines',\n      connectgaps: false,\n      line: {\n        shape: 'hv',\n        color: color,\n        width: 1,\n        dash: 'dash'\n      }\n    };\n  }\n\n  const profile_data = [\n    profile_trace(profileSys, labelSys, '#d7456a', 'solid'),\n    profile_trace(profileDia, labelDia, '#3d6fb6', 'solid'),\n    profile_trace(profileMap, labelMap, '#7a7a7a', 'dot'),\n    profile_trace(profileHr, labelHr, '#2e9e6b', 'solid'),\n    profile_limit_trace(profileLimitSys, labelLimitSys, '#d7456a'),\n    profile_limit_trace(profileLimitDia, labelLimitDia, '#3d6fb6')\n  ];\n\n  // nights are shaded in the background\n  const profile_layout = {\n    margin: {\n      t: 10,\n      l: 40,\n      r: 10,\n      b: 30\n    },\n    height: 300,\n    plot_bgcolor: 'white',\n    font: {\n      family: 'Roboto',\n      size: 9\n    },\n    xaxis: {\n      type: 'date',\n      range: [profileStartDate, profileEndDate],\n      tickformat: '%H:%M',\n      gridcolor: '#ededed'\n    },\n    yaxis: {\n      title: {\n        text: labelUnit\n      },\n      gridcolor: '#ededed',\n      zeroline: false\n    },\n    legend: {\n      xanchor: 'center',\n      yanchor: 'top',\n      orientation: 'h',\n      x: 0.5,\n      y: -0.12,\n      font: {\n        family: 'Roboto',\n        weight: 300,\n        size: 9\n      }\n    },\n    shapes: profileNights.map(night => ({\n      type: 'rect',\n      xref: 'x',\n      yref: 'paper',\n      x0: night.start,\n      x1: night.end,\n      y0: 0,\n      y1: 1,\n      fillcolor: '#ededed',\n      opacity: 0.6,\n      layer: 'below',\n      line: {\n        width: 0\n      }\n    }))\n  };\n\n  const profile_config = {\n    displayModeBar: false,\n    displaylogo: false,\n    staticPlot: true\n  };\n  tasks.push(new Promise((resolve, reject) => {\n    Plotly.newPlot('profile-chart', profile_data, profile_layout, profile_config).then(() => {\n      resolve(true);\n    })\n  }));\n</script>\n");
		jteOutput.writeContent("\n");
	}
	/**
	 * Takes the model from the key "data"; if that key is absent, data is null and render throws a
	 * NullPointerException at the first field it reads.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		ProfilePanel data = (ProfilePanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
