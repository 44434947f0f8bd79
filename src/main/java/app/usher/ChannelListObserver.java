/*
 * Observer that starts the controller's channel and follow-up use cases once the channel list
 * loads; failures are ignored.
 */
package app.usher;

import java.util.List;

public class ChannelListObserver extends ResultObserver {
  public final ConnectionController parent;

  public ChannelListObserver(ConnectionController controller) {
    parent = controller;
  }

  @Override
  public void onSuccess(Object result) {
    List list = (List) result;
    ConnectionController controller = parent;
    // The channel use case starts before the follow-up, whose errors go to an ErrorSubscriber
    // bound to the same controller.
    controller.channelUseCase.execute(controller.new ChannelObserver(null));
    controller.followUpUseCase.execute(new ErrorSubscriber(controller));
  }

  @Override
  public void onFailure(ErrorCodeException error) {
  }
}
