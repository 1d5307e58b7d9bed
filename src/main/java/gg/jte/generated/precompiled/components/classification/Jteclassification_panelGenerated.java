/*
 * Renders a classification panel as two Plotly donut charts side by side, one for systolic and one
 * for diastolic values. The Java side writes a chart container and an inline script. That script
 * receives data.sys and data.dia plus translated labels as JavaScript constants, builds the two
 * pie traces and a layout with centered annotations, then draws into the container. Drawing is
 * wrapped in a Promise pushed onto a page-level tasks array, so other page code can wait for the
 * chart to finish.
 */
package gg.jte.generated.precompiled.components.classification;

import de.fenbetia.desktopclient.report.jte.components.classification.ClassificationPanel;
import de.fenbetia.desktopclient.util.I18n;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class Jteclassification_panelGenerated {
	public static final String JTE_NAME = "components/classification/classification_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,9,9,12,13,13,13,14,14,14,15,15,15,16,16,16,17,17,17,18,18,18,19,19,19,20,20,20,43,189,190,190,190,3,3,3,3};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, ClassificationPanel data) {
		// The script below finds this div by its id, so the div is written before the script.
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/classification/classification_panel.css\">\n\n<div id=\"classification-chart\"></div>\n\n");
		// The Plotly library tag comes before the inline script that calls Plotly.newPlot, because
		// the browser runs these script tags in order.
		jteOutput.writeContent("\n<script src=\"/assets/js/plotly-3.0.1.min.js\"></script>\n<script>\n  ");
		jteOutput.writeContent("\n  const valuesSys = ");
		// The html context escapes the written value for HTML, but the result lands directly as a
		// JavaScript expression. data.sys must therefore print as an array literal usable as pie
		// values, for example [3,27].
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.sys);
		jteOutput.writeContent(";\n  const valuesDia = ");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(data.dia);
		jteOutput.writeContent(";\n  const labelOutside = '");
		// Translated labels are placed inside single-quoted JavaScript strings. labelOutside and
		// labelInside become the slice and legend labels in that order.
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("outside ESH thresholds"));
		jteOutput.writeContent("';\n  const labelInside = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("inside ESH thresholds"));
		jteOutput.writeContent("';\n  const legendHint = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Classification based on the corresponding day and night threshold values from ESH guideline 2024"));
		jteOutput.writeContent("';\n  const labelPieCenterSystole = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Systole"));
		jteOutput.writeContent("';\n  const labelPieCenterDiastole = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("Diastole"));
		jteOutput.writeContent("';\n  const labelPieCenterClassification = '");
		jteOutput.setContext("html", null);
		jteOutput.writeUserContent(I18n.$("classification"));
		// Each donut gets half the width. The centers work out to cxLeft = (0.0 + 0.5) / 2 = 0.25,
		// cxRight = 0.75, and cyLeft = cyRight = (0.05 + 0.95) / 2 = 0.5, which is where the
		// center annotations are anchored.
		jteOutput.writeContent("';\n\n  // Define plot areas for systolic and diastolic donut classification charts\n  // Values are normalized coordinates\n  const leftDomain = {\n    x: [0.0, 0.5], // horizontal span. max possible dimension.\n    y: [0.05, 0.95] // vertical span. max possible dimension gto avoid clipping of outside percentage label.\n  };\n  const rightDomain = {\n    x: [0.5, 1.0], // horizontal span. max possible dimension.\n    y: [0.05, 0.95] // vertical span. max possible dimension gto avoid clipping of outside percentage label.\n  };\n\n  // Center coordinate of left domain / area\n  // These coordinates are used to place annotations and textlabels in the middle or relative to the\n  // middle of the chart\n  const cxLeft = (leftDomain.x[0] + leftDomain.x[1]) / 2;\n  const cyLeft = (leftDomain.y[0] + leftDomain.y[1]) / 2;\n\n  // center coordinate of right domain / area\n  const cxRight = (rightDomain.x[0] + rightDomain.x[1]) / 2;\n  const cyRight = (rightDomain.y[0] + rightDomain.y[1]) / 2;\n\n  ");
		// sort: false keeps the value order, so the first value of each array takes the outside
		// label and the first marker color, and the second value takes the inside label.
		// texttemplate shows each slice as a share of its array's sum; for example, values [3,27]
		// give 10.0% and 90.0%. staticPlot turns off interaction. tasks is not declared in this
		// script, so the page must hold it as an array before this runs, or the push throws a
		// ReferenceError. The pushed promise resolves after the promise returned by newPlot
		// resolves.
		jteOutput.writeContent("\n  // Erstellen der Trace-Daten\n  const classification_trace_sys = {\n    values: valuesSys,\n    sort: false,\n    labels: [labelOutside, labelInside],\n    domain: leftDomain,\n    textposition: 'auto', // textposition inside does not work for small values.\n    name: 'Systole classification',\n    hole: 0.55,\n    type: 'pie',\n    insidetextorientation: 'horizontal',\n    marker: {\n      colors: ['#d7456a', '#ededed']\n    },\n    insidetextfont: {\n      family: 'Roboto',\n      size: 9,\n      weight: 700\n    },\n    outsidetextfont: {\n      family: 'Roboto',\n      size: 9,\n      weight: 700\n    },\n    texttemplate: '%{percent:.1%}'\n  };\n\n  const classification_trace_dia = {\n    values: valuesDia,\n    sort: false,\n    labels: [labelOutside, labelInside],\n    name: 'Diastole classification',\n    hole: 0.55,\n    type: 'pie',\n    domain: rightDomain,\n    textposition: 'auto', // textposition inside does not work for small values.\n    insidetextorientation: 'horizontal',\n    marker: {\n      colors: ['#d7456a', '#ededed']\n    },\n    insidetextfont: {\n      family: 'Roboto',\n      size: 9,\n      weight: 700\n    },\n    outsidetextfont: {\n      family: 'Roboto',\n      size: 9,\n      weight: 700\n    },\n    texttemplate: '%{percent:.1%}'\n  };\n\n  const classification_layout = {\n    margin: {\n      t: 0,\n      l: 0,\n      r: 0,\n      b: 30\n    },\n    plot_bgcolor: 'white',\n    legend: {\n      xanchor: 'center',\n      yanchor: 'top',\n      orientation: 'h',\n      x: 0.5,\n      y: 0.05,\n      font: {\n        family: 'Roboto',\n        weight: 300,\n        size: 9\n      },\n    },\n    displayModeBar: false,\n    modeBar: {\n      visible: false\n    },\n    height: 230,\n    annotations: [\n      {\n        xref: 'paper',\n        yref: 'paper',\n        x: cxLeft,\n        y: cyLeft,\n        xanchor: 'center',\n        yanchor: 'middle',\n        align: 'center',\n        showarrow: false,\n        font: {\n          family: 'Roboto',\n          size: 10\n        },\n        text:\n            '<b>' + labelPieCenterSystole + '</b><br />' +\n            labelPieCenterClassification + '<br /><i>'\n      },\n      {\n        xref: 'paper',\n        yref: 'paper',\n        x: cxRight,\n        y: cyRight,\n        xanchor: 'center',\n        yanchor: 'middle',\n        align: 'center',\n        showarrow: false,\n        font: {\n          family: 'Roboto',\n          size: 10\n        },\n        text:\n            '<b>' + labelPieCenterDiastole + '</b><br />' +\n            labelPieCenterClassification + '<br /><i>'\n      },\n      {\n        xref: 'paper',\n        yref: 'paper',\n        x: 0.5,\n        y: -0.08,\n        xanchor: 'center',\n        yanchor: 'top',\n        align: 'center',\n        showarrow: false,\n        font: {\n          family: 'Roboto',\n          weight: 300,\n          size: 8\n        },\n        text: '<i>' + legendHint + '</i>'\n      }\n    ]\n  };\n\n  const classification_data = [classification_trace_sys, classification_trace_dia];\n  const classification_config = {\n    displayModeBar: false,  // Deaktiviert die ModeBar (Steuerelemente in der oberen rechten Ecke)\n    displaylogo: false,\n    staticPlot: true\n  };\n  // Plotly Diagramm erstellen\n  tasks.push(new Promise((resolve, reject) => {\n    Plotly.newPlot('classification-chart', classification_data, classification_layout, classification_config).then(() => {\n      resolve(true);\n    })\n  }));\n</script>\n");
		jteOutput.writeContent("\n");
	}
	/**
	 * Reads the panel under the key data. An absent key gives null, and render then throws
	 * NullPointerException at data.sys, after the container, the library tag and the script
	 * opening have already been written.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		ClassificationPanel data = (ClassificationPanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
