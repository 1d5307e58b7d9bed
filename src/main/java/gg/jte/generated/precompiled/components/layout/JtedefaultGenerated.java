/*
 * Builds the full report page. The head holds a translated title, stylesheets, an empty tasks
 * array, and a script that reloads the page when a local WebSocket sends "reload". The body is one
 * table whose thead, tbody and tfoot hold the header component, the caller's content and the
 * footer component, in that order. A closing script waits for every promise in tasks. It then pads
 * the content height to a whole multiple of the page height and signals print readiness if the
 * host browser exposes that hook. renderMap reads "data" and "content" from the map.
 */
package gg.jte.generated.precompiled.components.layout;

public final class JtedefaultGenerated {
	public static final String JTE_NAME = "components/layout/default.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,3,3,3,12,12,12,12,14,41,41,49,49,49,57,57,68,69,70,83,83,83,3,4,4,4,4};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, de.fenbetia.desktopclient.report.jte.components.layout.Layout data, gg.jte.Content content) {
		jteOutput.writeContent("\n");
		jteOutput.writeContent("\n\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n  <meta charset=\"UTF-8\">\n  <title>");
		// Title context makes jte escape the translated text for the title element, where markup
		// is not parsed.
		jteOutput.setContext("title", null);
		jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("24h ABPM report"));
		jteOutput.writeContent("</title>\n\n  ");
		// tasks is declared in the head so it exists before any body script; the closing
		// Promise.all awaits whatever it holds, and with an empty array it resolves at once.
		jteOutput.writeContent("\n  <link rel=\"stylesheet\" href=\"/components/layout/fonts.css\">\n  <link rel=\"stylesheet\" href=\"/components/layout/default.css\">\n  <script>\n    var tasks = [];\n  </script>\n\n  <script>\n    (function () {\n      const exampleSocket = new WebSocket(\n          \"ws://localhost:8082/\"\n      );\n      exampleSocket.onmessage = (event) => {\n        console.log(\"WS DATA: \", event.data);\n        if (event.data == \"reload\") {\n          window.location.reload();\n        }\n      };\n    })();\n  </script>\n</head>\n<body>\n\n<table class=\"main-table\">\n  <thead class=\"main-head\">\n  <tr>\n    <th>\n      ");
		// data.header() and, further down, data.footer() are called on data, so data must be
		// non-null.
		gg.jte.generated.precompiled.components.header.JteheaderGenerated.render(jteOutput, jteHtmlInterceptor, data.header());
		jteOutput.writeContent("\n    </th>\n  </tr>\n  </thead>\n  <tbody class=\"main-body\">\n  <tr>\n    <td>\n      <div id=\"content\" class=\"content\">\n        ");
		jteOutput.setContext("div", null);
		// content is a jte Content, so it writes its own markup into the div rather than being
		// escaped as plain text.
		jteOutput.writeUserContent(content);
		jteOutput.writeContent("\n      </div>\n    </td>\n  </tr>\n  </tbody>\n  <tfoot class=\"main-foot\">\n  <tr>\n    <td>\n      ");
		gg.jte.generated.precompiled.components.footer.JtefooterGenerated.render(jteOutput, jteHtmlInterceptor, data.footer());
		jteOutput.writeContent("\n    </td>\n  </tr>\n  </tfoot>\n</table>\n\n</body>\n<script>\n  Promise.all(tasks).then(() => {\n    console.log(\"after rendered\");\n\n    ");
		jteOutput.writeContent("\n    ");
		jteOutput.writeContent("\n    ");
		// Padding example: content 1000px tall gives ceil(1000/936) = 2, so min-height becomes
		// 1872px; content exactly 936px tall stays at 936px.
		jteOutput.writeContent("\n    const PAGE_HEIGHT = 936;\n    const content = document.getElementById(\"content\");\n    const adjustedHeight = Math.ceil(content.offsetHeight / PAGE_HEIGHT) * PAGE_HEIGHT;\n    content.style['min-height'] = adjustedHeight + \"px\";\n\n    if (window.jxbrowser && typeof window.jxbrowser.printReady === 'function') {\n      console.log(\"calling print ready at jxbrowser\")\n      window.jxbrowser.printReady();\n    }\n  });\n</script>\n</html>\n");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		de.fenbetia.desktopclient.report.jte.components.layout.Layout data = (de.fenbetia.desktopclient.report.jte.components.layout.Layout)params.get("data");
		gg.jte.Content content = (gg.jte.Content)params.get("content");
		render(jteOutput, jteHtmlInterceptor, data, content);
	}
}
