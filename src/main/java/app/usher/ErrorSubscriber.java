package app.usher;

/**
 * Only onUsherError acts. Success values, completion and the controller are ignored.
 */
public class ErrorSubscriber extends ErrorObserver
{

	public ErrorSubscriber( ConnectionController controller )
	{
	}

	@Override
	public void onSuccess( Object value )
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
		s.a.a.d.a( e );
	}
}
