/*
 * Fetches a badge's shared key data from BadgeApi and turns it into a SecurityConfig. create takes
 * a fresh API from the provider, unwraps the Retrofit body and checks that the required fields are
 * present. The result is saved in the ResponseCache under the badge id once the Single succeeds.
 * Any missing field ends the Single with an error and nothing is saved.
 */
package app.usher;

public class UsherCodeSource  implements UsherModelTag
{
	public final javax.inject.Provider<BadgeApi> usherCodeProvider;
	public final ResponseCache         mapper;

	public UsherCodeSource( javax.inject.Provider<BadgeApi> p, ResponseCache mapper )
	{
		this.usherCodeProvider = p;
		this.mapper = mapper;
	}

	/**
	 * create under the name the usher code repository calls.
	 */
	public io.reactivex.Single< ComponentBase > fetch( UsherCodeParam param )
	{
		return create( param );
	}

	public io.reactivex.Single< ComponentBase > create(final UsherCodeParam param )
	{
		// Other UsherCodeParam types throw ClassCastException here, before any request is made.
		UsherCodeTotpRequestParam totpParam = (UsherCodeTotpRequestParam) param;
		final int badgeId = totpParam.badgeId;
		// The badge id fills both the first and the third argument.
		return usherCodeProvider.get().getSharedKey(
				badgeId,
				totpParam.usherCodeVersion,
				badgeId )
		                        .map( this::unwrap )
		                        .<ComponentBase>map( ( m ) -> {
			                        // A null body from unwrap has already failed the stream in the
			                        // previous map, so this runs only with a body.
			                        UsherCode code = (UsherCode) m;
			                        Integer skeyId = code.skeyId;
			                        Integer offlineCodeLength = code.offlineCodeLength;
			                        Integer usherCodeOnlineCodeLength = code.onlineCodeLength;
			                        String usherCodeRawKey = code.skey;
			                        // A missing raw key fails on its own, before the other fields
			                        // are gathered into one message.
			                        if( usherCodeRawKey == null )
			                        {
				                        throw new NullPointerException( "Null usherCodeRawKey" );
			                        }
			                        Integer totpCodeLength = code.totpCodeLength;
			                        String usherCodeTotpKey = code.totpKey;
			                        Long sharedKeyExpires = code.sharedKeyExpires;
			                        long onlineUsherCodeExpires = code.onlineUsherCodeExpires;

			                        // A zero or negative expiry from the server is replaced by NTP
			                        // time now plus the code duration; for example 1000 and 30
			                        // give 1030.
			                        if( onlineUsherCodeExpires <= 0 )
			                        {
				                        onlineUsherCodeExpires = ( (UsherCodeTotpRequestParam) param ).ntpNowInSeconds + param.getUsherCodeDuration();
			                        }
			                        Long onlineUsherCodeExpires1 = onlineUsherCodeExpires;

			                        // Names of all missing fields are collected so one exception
			                        // lists them; null sharedKeyExpires and totpCodeLength give
			                        // "Missing required properties: sharedKeyExpires
			                        // totpCodeLength".
			                        StringBuilder missing = new StringBuilder();
			                        if( sharedKeyExpires == null )
			                        {
				                        missing.append( " sharedKeyExpires" );
			                        }
			                        if( onlineUsherCodeExpires1 == null )
			                        {
				                        missing.append( " onlineUsherCodeExpires" );
			                        }
			                        if( totpCodeLength == null )
			                        {
				                        missing.append( " totpCodeLength" );
			                        }
			                        if( skeyId == null )
			                        {
				                        // A null skeyId is reported under the name usherCodeAsInt.
				                        missing.append( " usherCodeAsInt" );
			                        }
			                        if( usherCodeOnlineCodeLength == null )
			                        {
				                        missing.append( " usherCodeOnlineCodeLength" );
			                        }
			                        if( offlineCodeLength == null )
			                        {
				                        missing.append( " usherCodeOfflineCodeLength" );
			                        }
			                        if( !missing.toString().isEmpty() )
			                        {
				                        throw new IllegalStateException( "Missing required properties:" + missing );
			                        }
			                        // The TOTP key is not checked and may be null here.
			                        return new SecurityConfig( usherCodeTotpKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires1, totpCodeLength, skeyId, usherCodeOnlineCodeLength, offlineCodeLength );
		                        } )
		                        .doOnSuccess(( response -> mapper.saveResponse( badgeId, response )) );
	}

	public final AbstractMarker unwrap( retrofit2.Response< AbstractMarker > response )
	{
		// body() is null for an unsuccessful response, which RxJava's map turns into an error.
		return response.body();
	}
}
