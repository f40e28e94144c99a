package net;

public class RequestBuilder {
}
