package com.zalrivo.aframework.view.swipelistview;

public interface SwipeListViewListener {

  /**
   * Returns the swipe mode to apply to the item at this position, letting the mode vary per row.
   */
  public int onChangeSwipeMode(int position);

  /**
   * Called when the item starts to close
   *
   * @param position
   * @param toRight
   */
  public void onStartClose(int position, boolean toRight);

  /**
   * Called when item is closed
   *
   * @param position
   * @param fromRight
   */
  public void onClosed(int position, boolean fromRight);

  /**
   * Called when item starts to open
   *
   * @param position
   * @param action
   * @param toRight
   */
  void onStartOpen(int position, int action, boolean toRight);

  /**
   * Called when item is completely opened
   *
   * @param position
   * @param toRight
   */
  void onOpened(int position, boolean toRight);

  /**
   * Called when the list changed
   */
  void onListChanged();

  /**
   * User moving item
   *
   * @param position
   * @param x
   */
  void onMove(int position, float x);

  /**
   * Called when dismiss an amount of items
   *
   * @param reverseSortedPositions
   */
  void onDismiss(int[] reverseSortedPositions);

  /**
   * Called when the list is at first item
   */
  void onFirstListItem();

  /**
   * Called when the list is at last item
   */
  void onLastListItem();

  /**
   * Checkable - notifies an item is selected
   *
   * @param position
   * @param selected
   */
  void onChoiceChanged(int position, boolean selected);

  /**
   * Checkable - Called when the user enters in choice mode
   */
  void onChoiceStarted();

  /**
   * Checkable - Called when the user exists in choice mode
   */
  void onChoiceEnded();

  /**
   * Click callbacks for the front and back views of the item at this position.
   */
  void onClickFrontView(int position);

  void onClickBackView(int position);
}
