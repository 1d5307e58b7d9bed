/*
 * Writes another report page with a fixed title and a link to a report stylesheet. It registers a
 * Paged handler whose afterRendered callback signals print readiness when the host browser has
 * that hook. The same local WebSocket reload script is included. The body holds the header
 * component, the caller's content in a div, and the footer component; model is accepted but never
 * read. renderMap reads "model" and "content" from the map.
 */
package gg.jte.generated.precompiled.components.layout;

public final class JtetestGenerated {
	public static final String JTE_NAME = "components/layout/test.jte";
	public static final int[] JTE_LINE_INFO = {0,0,2,2,2,2,13,13,48,48,51,51,51,54,54,58,58,58,2,3,3,3,3};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.lang.Object model, gg.jte.Content content) {
		jteOutput.writeContent("\n");
		jteOutput.writeContent("\n\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n  <meta charset=\"UTF-8\">\n  <title>24h ABPM report 4</title>\n\n  ");
		// Paged must already be defined when this script runs, because the class extends
		// Paged.Handler as soon as the script is evaluated.
		jteOutput.writeContent("\n  <link rel=\"stylesheet\" href=\"/report/css/report.css\">\n\n  <script>\n    class PagedStateHandler extends Paged.Handler {\n      constructor(chunker, polisher, caller) {\n        super(chunker, polisher, caller);\n      }\n\n      afterRendered(pages) {\n        console.log(\"after rendered\")\n        if (window.jxbrowser && typeof window.jxbrowser.printReady === 'function') {\n          console.log(\"calling print ready at jxbrowser\")\n          window.jxbrowser.printReady();\n        }\n      }\n    }\n    Paged.registerHandlers(PagedStateHandler);\n\n    (function () {\n      const exampleSocket = new WebSocket(\n          \"ws://localhost:8082/\"\n      );\n      exampleSocket.onmessage = (event) => {\n        console.log(\"WS DATA: \", event.data);\n        if (event.data == \"reload\") {\n          window.location.reload();\n        }\n      };\n    })();\n\n  </script>\n</head>\n<body>\n\n");
		// The header renderer reads nothing from its argument, so passing null there still yields
		// the full header.
		gg.jte.generated.precompiled.components.header.JteheaderGenerated.render(jteOutput, jteHtmlInterceptor, null);
		jteOutput.writeContent("\n\n<div class=\"content\">\n  ");
		jteOutput.setContext("div", null);
		// As in the default layout, content writes its own markup inside the div context.
		jteOutput.writeUserContent(content);
		jteOutput.writeContent("\n</div>\n\n");
		gg.jte.generated.precompiled.components.footer.JtefooterGenerated.render(jteOutput, jteHtmlInterceptor, null);
		jteOutput.writeContent("\n\n</body>\n</html>\n");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// No cast is needed because render takes any Object for model.
		java.lang.Object model = params.get("model");
		gg.jte.Content content = (gg.jte.Content)params.get("content");
		render(jteOutput, jteHtmlInterceptor, model, content);
	}
}
