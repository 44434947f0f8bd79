/*
 * Immutable scan result holding content, type, two permission flags and a badge id. equals and
 * hashCode cover all five fields, so scans with the same values behave as the same map key.
 */
package app.usher;

public class ScannerData extends BaseModel
{

    public ScannerData(String s, String s1, boolean flag, boolean flag1, int i, ScannerDataBuilder scannerdatabuilder)
    {
        content = s;
        type = s1;
        permissionGranted = flag;
        permissionGrantedForever = flag1;
        badgeId = i;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("ScannerData{content=").append(content).append(", type=").append(type).append(", permissionGranted=").append(permissionGranted).append(", permissionGrantedForever=").append(permissionGrantedForever).append(", badgeId=").append(badgeId).append("}").toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(obj instanceof BaseModel)
        {
            ScannerData scannerdata = (ScannerData)obj;
            // content must be non-null, while type may be null on both sides; all five fields must
            // match.
            return content.equals(scannerdata.content)
                    && (type == null ? scannerdata.type == null : type.equals(scannerdata.type))
                    && permissionGranted == scannerdata.permissionGranted
                    && permissionGrantedForever == scannerdata.permissionGrantedForever
                    && badgeId == scannerdata.badgeId;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in with the multiplier 1000003. A boolean contributes 1231 for true
        // and 1237 for false, as Boolean.hashCode does, and a null type contributes 0.
        int i = (content.hashCode() ^ 1000003) * 1000003;
        int i4;
        if(type == null)
            i4 = 0;
        else
            i4 = type.hashCode();
        return (((i ^ i4) * 1000003 ^ (permissionGranted ? 1231 : 1237)) * 1000003 ^ (permissionGrantedForever ? 1231 : 1237)) * 1000003 ^ badgeId;
    }

    public final String content;
    public final String type;
    public final boolean permissionGranted;
    public final boolean permissionGrantedForever;
    public final int badgeId;
}
