/*
 * Error handler for the background user refresh in UserRepository, passing each failure to the
 * listener given to getUser.
 */
package com.cyrenex.music.helper;

class ErrorConsumer implements io.reactivex.functions.Consumer {
  final UserRepository.UserLoadFunction parent;

  ErrorConsumer(UserRepository.UserLoadFunction parent) {
    this.parent = parent;
  }

  @Override
  public void accept(Object o) throws Exception {
    Throwable throwable = (Throwable) o;
    parent.listener.error(throwable);
  }
}
