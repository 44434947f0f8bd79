package app.usher;

/**
 * Multipart requests to the "signcsr" endpoint.
 */
public interface CsrSigningService {

    /**
     * Sends only the renew part.
     */
    @retrofit2.http.Headers("one_way: true") @retrofit2.http.Multipart @retrofit2.http.POST("signcsr") io.reactivex.Single<retrofit2.Response<BaseHolder>> signRenewal(
            @retrofit2.http.Part("renew") okhttp3.RequestBody request
    );

    /**
     * Sends a certificate signing request together with the device's MAC address, id and name.
     */
    @retrofit2.http.Headers("one_way: true") @retrofit2.http.Multipart @retrofit2.http.POST("signcsr") io.reactivex.Single<retrofit2.Response<EmptyBase>> signDeviceCsr(
            @retrofit2.http.Part("csr\"; filename=\"csr") okhttp3.RequestBody csr,
            @retrofit2.http.Part("mac_addr") okhttp3.RequestBody mac,
            @retrofit2.http.Part("device_id") okhttp3.RequestBody id,
            @retrofit2.http.Part("device_name") okhttp3.RequestBody name
    );

    /**
     * Sends a renewal with signature, code, the old certificate and a new certificate signing request.
     */
    @retrofit2.http.Headers("one_way: true") @retrofit2.http.Multipart @retrofit2.http.POST("signcsr") io.reactivex.Single<retrofit2.Response<EmptyBase>> signRenewalWithCertificate(
            @retrofit2.http.Part("renew") okhttp3.RequestBody renewal,
            @retrofit2.http.Part("signature") okhttp3.RequestBody signature,
            @retrofit2.http.Part("code") okhttp3.RequestBody code,
            @retrofit2.http.Part("certificate\"; filename=\"old.cert") okhttp3.RequestBody cert,
            @retrofit2.http.Part("csr\"; filename=\"csr") okhttp3.RequestBody csr
    );
}
