/*
 * Observer that logs Usher errors through Timber; next values are only cast to Boolean, and
 * completion does nothing.
 */
package app.usher;

public class ErrorSubscriber extends ErrorObserver
{

	public ErrorSubscriber( ConnectionController controller )
	{
	}

	@Override
	public void onNext( Object value )
	{
		Boolean aBoolean = (Boolean) value;
	}

	@Override
	public void onComplete()
	{

	}

	@Override
	public void onUsherError( ErrorCodeException e )
	{
		timber.log.Timber.e( e );
	}
}
