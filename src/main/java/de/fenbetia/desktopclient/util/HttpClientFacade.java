/*
 * Interface for sending java.net.http requests: one overload returns the body as a String, the
 * other decodes it with a caller-supplied BodyHandler.
 */
package de.fenbetia.desktopclient.util;

import java.io.IOException;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public interface HttpClientFacade {
    HttpResponse<String> send(HttpRequest request) throws IOException, InterruptedException;
    <T> HttpResponse<T> send(HttpRequest request, HttpResponse.BodyHandler<T> responseBodyHandler) throws IOException, InterruptedException;

}
