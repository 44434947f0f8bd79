package app.usher;

import java.util.List;

public class StringListLoader extends RetryableObservable<List<String>> {
  public Callback3 source;

  public StringListLoader(TaskExecutor executor, ConfigMarker5 config, Callback3 callback) {
    super(executor, config);
    source = callback;
  }

  public final List<String> readValues() {
    return ((InMemoryStringSet) source).entries;
  }

  @Override
  public i.c.y<List<String>> createObservable() {
    return i.c.y.a(this::readValues).d().a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).e().n().o();
  }
}
