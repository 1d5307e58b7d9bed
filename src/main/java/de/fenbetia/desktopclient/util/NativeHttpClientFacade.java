/*
 * HttpClientFacade qualified as Native that sends requests through one java.net.http client with
 * default settings, created per instance; both send methods block until the response arrives, and
 * the single-argument one reads the body as a String.
 */
package de.fenbetia.desktopclient.util;

import io.avaje.inject.Component;

import jakarta.inject.Named;

import java.io.IOException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

@Component
@Named("Native")
public class NativeHttpClientFacade implements HttpClientFacade {

    private final HttpClient httpClient = HttpClient.newHttpClient();

    @Override
    public HttpResponse<String> send(HttpRequest request) throws IOException, InterruptedException {
        return send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Override
    public <T> HttpResponse<T> send(HttpRequest request, HttpResponse.BodyHandler<T> responseBodyHandler) throws IOException, InterruptedException {
        return httpClient.send(request, responseBodyHandler);
    }
}
