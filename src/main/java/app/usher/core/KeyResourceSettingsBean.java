package app.usher.core;

import app.usher.BaseModel7;

/**
 * The settings of a key's resource (its layout of columns), as stored in JSON under "settings".
 * KeyResourceSettings is the model Gson builds for it.
 */
public abstract class KeyResourceSettingsBean extends BaseModel7 {
}
