/*
 * Declares access to the body of a request.
 */
package http;

public interface BodyProvider {

    RequestBody getBody();

}
