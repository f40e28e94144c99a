// Stand-in (in-app messaging SDK, not rebuilt): component factory.
package factory;

import di.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
