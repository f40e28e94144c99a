package app.ads.os;

public class BaseHandler {
}
