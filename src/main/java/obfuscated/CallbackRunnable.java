package obfuscated;

/**
 * An action which calls either {@link PlayerController#performSecondaryAction()} or
 * {@link PlayerController#performPrimaryAction()}. The method is chosen depending on
 * the given mode.
 */
public final class CallbackRunnable implements PlayerController.Action {
  /**
   * The mode is fixed at construction; mode 0 calls the primary action and every other value calls
   * the secondary action.
   */
  public final PlayerController target;
  public final int mode;

  public CallbackRunnable(PlayerController target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    int i = this.mode;
    PlayerController m3Player = this.target;
    switch(i) {
    case 0:
       m3Player.performPrimaryAction();
       break;
    default:
       m3Player.performSecondaryAction();
    }
  }
}
