package app.usher;

import java.util.ArrayList;

/**
 * Scanned list plus the all-success and all-failure flags, all passed unchanged to the parent.
 */
public final class BadgeReportResult extends AbstractItemList {
    public BadgeReportResult(
            java.util.ArrayList<ParamBuilders.Param> scannedDataList,
            boolean allSuccess,
            boolean allFailure) {
        super(scannedDataList, allSuccess, allFailure);
    }

    /**
     * JSON adapter for the scanned list and two flags. The list adapter is built for ArrayList of
     * Param, so elements are read with their declared type.
     */
    public static final class BadgeReportResultAdapter extends f.h.e.c0 {
        public volatile f.h.e.c0<java.util.ArrayList<ParamBuilders.Param>> scannedDataListAdapter;
        public volatile f.h.e.c0<java.lang.Boolean> booleanAdapter;

        public final f.h.e.k_2 gson;
        /**
         * Defaults for missing or null fields: a null list and both flags false.
         */
        public java.util.ArrayList<ParamBuilders.Param> scannedDataList = null;
        public boolean allSuccess = false;
        public boolean allFailure = false;

        public BadgeReportResultAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object o) {
            if (o == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            // The key is badgeReportScannedDataEntityList, not scannedDataList. The reader matches
            // the same key, so the two must change together.
            jsonWriter.b("badgeReportScannedDataEntityList");
            ScannerResultEntity object = (ScannerResultEntity) o;
            // A null list is written as an explicit JSON null.
            if (object.badgeReportScannedDataEntityList == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0 scannedDataListAdapter = this.scannedDataListAdapter;
                if (scannedDataListAdapter == null) {
                    scannedDataListAdapter = gson.a(f.h.e.g0.a.a(ArrayList.class, ParamBuilders.Param.class));
                    this.scannedDataListAdapter = scannedDataListAdapter;
                }
                scannedDataListAdapter.a(jsonWriter, object.badgeReportScannedDataEntityList);
            }
            jsonWriter.b("allSuccess");
            f.h.e.c0<java.lang.Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.a(Boolean.class);
            }
            booleanAdapter.a(jsonWriter, object.allSuccess);
            jsonWriter.b("allFailure");
            // Both flags share one cached Boolean adapter.
            f.h.e.c0<java.lang.Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                this.booleanAdapter = booleanAdapter2 = gson.a(Boolean.class);
            }
            booleanAdapter2.a(jsonWriter, object.allFailure);
            jsonWriter.l();
        }

        @Override
        @SuppressWarnings({"unchecked", "Unused"})
        public Object a(f.h.e.h0.a __cursor) {
            if (__cursor.peek() == f.h.e.h0.b.NULL) {
                __cursor.v();
                return null;
            }
            __cursor.i();
            java.util.ArrayList<ParamBuilders.Param> badgeReportScannedDataEntityList = this.scannedDataList;
            boolean allSuccess = this.allSuccess;
            boolean allFailure = this.allFailure;
            while (__cursor.o()) {
                final String _name = __cursor.u();
                // Null values are consumed and skipped, leaving the default. A null flag therefore
                // reads as false instead of failing on unboxing.
                if (__cursor.peek() == f.h.e.h0.b.NULL) {
                    __cursor.v();
                    continue;
                }
                switch (_name) {
                    case "badgeReportScannedDataEntityList": {
                        f.h.e.c0 scannedDataListAdapter = this.scannedDataListAdapter;
                        if (scannedDataListAdapter == null) {
                            scannedDataListAdapter = gson.a(f.h.e.g0.a.a(ArrayList.class, ParamBuilders.Param.class));
                            this.scannedDataListAdapter = scannedDataListAdapter;
                        }
                        badgeReportScannedDataEntityList =
                                (java.util.ArrayList<ParamBuilders.Param>) scannedDataListAdapter.a(__cursor);
                        continue;
                    }
                    case "allSuccess": {
                        f.h.e.c0<java.lang.Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.a(Boolean.class);
                        }
                        allSuccess = booleanAdapter.a(__cursor);
                        continue;
                    }
                    case "allFailure": {
                        f.h.e.c0<java.lang.Boolean> booleanAdapter2 = this.booleanAdapter;
                        if (booleanAdapter2 == null) {
                            this.booleanAdapter = booleanAdapter2 = gson.a(Boolean.class);
                        }
                        allFailure = booleanAdapter2.a(__cursor);
                        continue;
                    }
                    // Unknown keys are skipped, so extra fields are ignored.
                    default: {
                        __cursor.A();
                    }
                }
            }
            __cursor.m();
            // Built only after the whole object has been consumed.
            return new BadgeReportResult(
                    badgeReportScannedDataEntityList,
                    allSuccess,
                    allFailure);
        }
    }
}
