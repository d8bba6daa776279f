package app.net.request;

import app.net.callback.TypeToken2;

/**
 * Common base for model types; most BaseRequest subclasses require T to extend it.
 */
public abstract class BaseModel extends TypeToken2 {
}
