package app.usher;

/**
 * Summary: This router connect  use case and ResultListener
 */
public class ResultRouter
{
	/**
	 * Receives the outcome of the certificate renewal use case.
	 */
	public interface ResultListener
	{
		void onResult( CertificateRenewer.RenewResult result );
		void onError( ErrorCodeException exception );
	}

	public final ResultListener listener;
	public CertificateRenewer   useCase;

	public ResultRouter(ResultListener listener,CertificateRenewer useCase )
	{
		this.listener = listener;
		this.useCase = useCase;
		this.renewer = useCase;
	}

	/**
	 * Forwards both outcomes to the router's listener. onSuccess casts to RenewResult, so any
	 * other value throws ClassCastException.
	 */
	public class ResultSubscriber extends ResultObserver
	{
		@Override
		public void onFailure( ErrorCodeException exception )
		{
			listener.onError( exception );
		}

		@Override
		public void onSuccess( Object result )
		{
			CertificateRenewer.RenewResult renewResult = (CertificateRenewer.RenewResult) result;
			getListener( ResultRouter.this ).onResult( renewResult );
		}
	}

	public static ResultListener getListener( ResultRouter resultRouter )
	{
		return resultRouter.listener;
	}

	/**
	 * The use case under the name the boot receiver runs it by.
	 */
	public final CertificateRenewer renewer;

	/**
	 * The subscriber under the name the boot receiver hands the use case; it takes no argument of use.
	 */
	public class RenewCallback extends ResultSubscriber
	{
		public RenewCallback( Object unused )
		{
		}
	}
}
