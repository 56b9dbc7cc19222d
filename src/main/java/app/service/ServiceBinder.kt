package app.service

import di.ServiceComponent
import app.provider.ServiceProvider

/**
 * Default service binder implementation.
 *
 * @param serviceProvider The provider of the services.
 */
public class ServiceBinder(serviceProvider: ServiceProvider) : ServiceComponent(serviceProvider)
