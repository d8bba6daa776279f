package app.net.request;

import app.net.callback.TypeToken2;

/**
 * Common base for model types; every BaseRequest subclass requires T to extend it.
 */
public abstract class BaseModel extends TypeToken2 {
}
