/*
 * Builds the object graph for asset pack handling by wrapping each factory in a provider, so each
 * object is created from the providers of the objects it needs. Most providers are built through
 * SingletonProvider.of, and the order of creation follows the dependencies between them. Two
 * providers, for the session states and the state store, are created first as empty
 * DelegatingProvider placeholders. Other providers can take them as inputs before their real
 * factories exist, and the real factories are attached near the end of the constructor. Nothing is
 * created here beyond the provider objects themselves.
 */
package app.oblanex.internal;

import android.content.Context;

import app.common.DelegatingProvider;
import app.common.SingletonProvider;
import app.common.ValueProvider;
import app.core.PackConfig;
import app.core.PackConfigProvider;
import app.factory.ContextHelperFactory;
import app.platform.ContextHelper;

import java.util.concurrent.Executor;

public final class AssetPackComponent {

    public final PackModule module;
    public ValueProvider<ListenerRegistry> installerProvider;
    public ValueProvider<PackServiceProxy> packsProvider;
    public ValueProvider<String> packNameProvider;
    public ValueProvider<ChunkProvider> reportProvider;
    public ValueProvider<CleanupScheduler> deliveryProvider;
    public ValueProvider<StateStore> registryProvider;
    public ValueProvider<PackConfig> bundleProvider;
    public ValueProvider<PackStatusTracker> downloadProvider;
    public ValueProvider<AssetStorage> managerProvider;
    public ValueProvider<SessionState> packStatesProvider;
    public ValueProvider<PackNotifier> taskProvider;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<EmptyHolder> holderProvider;
    public ValueProvider<AssetPackManager> sessionProvider;
    public ValueProvider<PackStateHolder> listenerProvider;
    public ValueProvider<SliceProvider> verifierProvider;
    public ValueProvider<PackVerifier> storageProvider;
    public ValueProvider<PackDownloader> serviceProvider;
    public ValueProvider<ContextHelper> tokenProvider;
    public ValueProvider<Executor> threadProvider;
    public ValueProvider<FileStoreProvider> packLocationsProvider;
    public ValueProvider<PackListener> syncProvider;
    public ValueProvider<ExtractionStateProvider> stateProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<PackExtractor> extractorProvider;

    /**
     * Providers must not be asked for values until both delegates are set at the end of this
     * constructor, because the placeholders have no delegate until then.
     */
    public AssetPackComponent(PackModule module) {
        this.module = module;

        this.contextProvider = new ContextModule(module);
        // A typed null argument such as (char[]) null only picks one constructor overload of the
        // factory; it carries no data.
        this.packLocationsProvider = SingletonProvider.of(new DelegatingFactory(contextProvider, (char[]) null));
        this.managerProvider = SingletonProvider.of(new InstanceFactory(contextProvider, packLocationsProvider, (short[]) null));
        this.stateProvider = SingletonProvider.of(StateHolderProvider.INSTANCE);
        this.packsProvider = SingletonProvider.of(new InstanceFactory(contextProvider, stateProvider, (char[]) null));
        this.packNameProvider = SingletonProvider.of(new PackNameFactory(contextProvider));
        // A placeholder is needed because the session states depend on taskProvider, which depends
        // on registryProvider, which in turn needs packStatesProvider.
        this.packStatesProvider = new DelegatingProvider<>();
        this.executorProvider = SingletonProvider.of(ExecutorProvider.INSTANCE);
        this.extractorProvider = SingletonProvider.of(new CompositeFactory(managerProvider, packStatesProvider, stateProvider, executorProvider));
        // A placeholder is needed because the real factory depends on serviceProvider, which is
        // built from syncProvider, and syncProvider already takes registryProvider as an input.
        this.registryProvider = new DelegatingProvider<>();
        this.syncProvider = SingletonProvider.of(new CompositeFactory(managerProvider, packStatesProvider, registryProvider, stateProvider, (byte[]) null));
        this.downloadProvider = SingletonProvider.of(new DelegatingFactory(managerProvider, (short[]) null));
        this.verifierProvider = SingletonProvider.of(new DelegatingFactory(managerProvider));
        this.bundleProvider = SingletonProvider.of(PackConfigProvider.INSTANCE);
        this.installerProvider = SingletonProvider.of(new ManagerFactory(managerProvider, packStatesProvider, extractorProvider, executorProvider, stateProvider, bundleProvider));
        this.storageProvider = SingletonProvider.of(new InstanceFactory(managerProvider, packStatesProvider, (int[]) null));
        this.listenerProvider = SingletonProvider.of(new DelegatingFactory(packStatesProvider, (byte[]) null));
        this.reportProvider = SingletonProvider.of(new CompositeFactory(extractorProvider, managerProvider, listenerProvider, bundleProvider, (char[]) null));
        this.serviceProvider = SingletonProvider.of(new ServiceFactory(extractorProvider, packStatesProvider, syncProvider, downloadProvider, verifierProvider, installerProvider, storageProvider, reportProvider));
        this.holderProvider = SingletonProvider.of(SharedHolder.DEFAULT_STATE);
        this.threadProvider = SingletonProvider.of(ThreadProvider.INSTANCE);
        // The dependency cycle through syncProvider and serviceProvider closes here, once every
        // input of this factory exists.
        DelegatingProvider.setDelegate(registryProvider, SingletonProvider.of(new ServiceFactory(contextProvider, extractorProvider, serviceProvider, packStatesProvider, stateProvider, holderProvider, executorProvider, threadProvider, null)));
        this.taskProvider = SingletonProvider.of(new ManagerFactory(packNameProvider, registryProvider, stateProvider, contextProvider, packLocationsProvider, executorProvider, null));
        // Attached only after taskProvider is built, since the factory for the session states
        // takes it as an input.
        DelegatingProvider.setDelegate(packStatesProvider, SingletonProvider.of(new TaskFactory(contextProvider, packsProvider, taskProvider)));
        this.tokenProvider = SingletonProvider.of(new ContextHelperFactory(contextProvider));
        this.sessionProvider = SingletonProvider.of(new AssetPackManagerFactory(managerProvider, packStatesProvider, registryProvider, tokenProvider, extractorProvider, stateProvider, holderProvider, executorProvider, bundleProvider));
        // The provider built here is not kept in any field.
        SingletonProvider.of(new InstanceFactory(sessionProvider, contextProvider));
        this.deliveryProvider = SingletonProvider.of(new InstanceFactory(contextProvider, managerProvider, (byte[]) null));
    }

}
