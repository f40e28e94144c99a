package presenter;

public class ListPresenter {
}
