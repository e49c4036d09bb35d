package valbevex.jiea.net;

/**
 * A call's answer as text: the JSON text of its body.
 */
public class Response {

    private final String results;

    public Response(String results) {
        this.results = results;
    }

    public String getResults() {
        return results;
    }
}
