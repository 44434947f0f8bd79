package app.usher;

/**
 * Multipart requests to the "signcsr" endpoint.
 */
public interface CsrSigningService {

    /**
     * Sends only the renew part.
     */
    @r.d0.j_2("one_way: true") @r.d0.k_2 @r.d0.n_2("signcsr") i.c.y<r.x<BaseHolder>> signRenewal(
            @r.d0.p_2("renew") o.f0 request
    );

    /**
     * Sends a certificate signing request together with the device's MAC address, id and name.
     */
    @r.d0.j_2("one_way: true") @r.d0.k_2 @r.d0.n_2("signcsr") i.c.y<r.x<EmptyBase>> signDeviceCsr(
            @r.d0.p_2("csr\"; filename=\"csr") o.f0 csr,
            @r.d0.p_2("mac_addr") o.f0 mac,
            @r.d0.p_2("device_id") o.f0 id,
            @r.d0.p_2("device_name") o.f0 name
    );

    /**
     * Sends a renewal with signature, code, the old certificate and a new certificate signing request.
     */
    @r.d0.j_2("one_way: true") @r.d0.k_2 @r.d0.n_2("signcsr") i.c.y<r.x<EmptyBase>> signRenewalWithCertificate(
            @r.d0.p_2("renew") o.f0 renewal,
            @r.d0.p_2("signature") o.f0 signature,
            @r.d0.p_2("code") o.f0 code,
            @r.d0.p_2("certificate\"; filename=\"old.cert") o.f0 cert,
            @r.d0.p_2("csr\"; filename=\"csr") o.f0 csr
    );
}
