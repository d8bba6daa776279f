package app.net.request;

/**
 * GET request whose response is parsed as modelClass.
 */
public class ModelRequest<T extends BaseModel> extends GetRequest<T> {

    public ModelRequest(String url, Class<T> modelClass) {
        super(url, modelClass);
    }
}
