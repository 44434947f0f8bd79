/*
 * Abstract value type pairing a phone with an integer status, compared and hashed on those two
 * fields, where the phone may be null.
 */
package app.usher;

public abstract class Provision extends ConfigBase2
{
    public Provision(AbstractUsherBase phone, int status)
    {
        this.phone = phone;
        this.status = status;
        // phoneEnrolled is always set from status, so the two fields never differ.
        this.phoneEnrolled = status;
    }

    public final AbstractUsherBase phone;
    public final int status;
    /**
     * status under the name the badge mapper reads it by: 1 when the phone number is enrolled.
     */
    public final int phoneEnrolled;

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("Provision{phone=").append(phone).append(", status=").append(status).append("}").toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof Provision))
        {
            return false;
        } else
        {
            Provision provision = (Provision)obj;
            // An instance of any Provision subclass may compare equal, and phoneEnrolled needs no
            // check because it mirrors status.
            return (phone != null ? phone.equals(provision.phone) : provision.phone == null) && status == provision.status;
        }
    }

    @Override
    public int hashCode()
    {
        int i;
        if(phone == null)
            i = 0;
        else
            i = phone.hashCode();
        // A null phone hashes as 0, giving (1000003 * 1000003, wrapped to int) XOR status.
        return (i ^ 1000003) * 1000003 ^ status;
    }
}
