/*
 * Abstract base that passes a parameter list and success and failure flags unchanged to
 * ScannerResultEntity.
 */
package app.usher;

import java.util.ArrayList;

public abstract class AbstractItemList extends ScannerResultEntity {

    public AbstractItemList(ArrayList<ParamBuilders.Param> items, boolean success, boolean failure) {
        super(items, success, failure);
    }
}
