// Stand-in for the app's server cloud code (parse-server Cloud Code). Each function is written from its
// callers in src/main/java (the parameters they send, the result fields they read) and works on the Parse
// classes. Distances are straight lines (no road routing); times assume 30 km/h. Prices come from the
// city's "servicos" entries (bandeirada, valorKm, valorMinuto, valorMinimo, taxa %, dinamica).
// SMS sending is a carrier service: the code that would be sent is kept in class SmsCode (master key only).
const places = require('../places');

const M = { useMasterKey: true };
const q = cls => new Parse.Query(cls);
const ptr = (cls, id) => Parse.Object.extend(cls).createWithoutData(id);
const fail = msg => { throw new Parse.Error(Parse.Error.SCRIPT_FAILED, msg); };
const digits = s => String(s || '').replace(/\D/g, '');
const money = n => Math.round(n * 100) / 100;
const km = (a, b, c, d) => places.meters(Number(a), Number(b), Number(c), Number(d)) / 1000;
const minutes = dist => dist / 30 * 60;
const RIDE_INCLUDES = ['taxista', 'status', 'metodo_pagamento', 'cliente', 'servico', 'cidade', 'chat'];

const config = async () => (await q('ConfiguracoesApp').first(M)) || fail('no ConfiguracoesApp row');
const gateway = async () => ((await config()).get('payApp') || {}).player || 'iugu';
const cityAt = (lat, lng) => q('Cidade').equalTo('status', true)
  .polygonContains('shape', new Parse.GeoPoint(Number(lat), Number(lng))).first(M);
const cityService = (city, id) => (city && city.get('servicos') || []).find(s => s.idServico === id);

function price(s, dist, time) {
  const p = (s.bandeirada + dist * s.valorKm + time * s.valorMinuto) * (s.dinamica || 1);
  return money(Math.max(p, s.valorMinimo || 0));
}

async function walletLogs(driverId, page) {
  const query = q('WalletLog').equalTo('driver', ptr('Taxista', driverId)).descending('createdAt');
  return page == null ? query.limit(1000).find(M) : query.skip(page * 20).limit(20).find(M);
}
const balance = async driverId => money((await walletLogs(driverId)).reduce((t, l) => t + l.get('value'), 0));

// --- rides -----------------------------------------------------------------------------------------------
Parse.Cloud.define('getRace', async ({ params }) =>
  q('Corrida').include(RIDE_INCLUDES).get(params.raceID || fail('raceID missing'), M));

Parse.Cloud.define('createRideTrack', async ({ params }) => {
  const ride = await q(params.isOfflineRide ? 'CorridaOffline' : 'Corrida').get(params.rideId || fail('rideId missing'), M);
  const tracks = JSON.parse(params.trackDriver || '[]');
  if (!Array.isArray(tracks) || tracks.some(t => !['routeToClient', 'routeWithClient'].includes(t.type) || typeof t.polyline !== 'string')) {
    fail('invalid trackDriver');
  }
  ride.set('trackDriver', tracks);
  await ride.save(null, M);
  return true;
});

Parse.Cloud.define('fareEstimateNew', async ({ params: p }) => {
  const city = await cityAt(p.lat1, p.lng1) || fail('origin outside every city');
  const dist = km(p.lat1, p.lng1, p.lat2, p.lng2), time = minutes(dist);
  const entries = city.get('servicos') || [];
  const found = await q('Servicos').containedIn('objectId', entries.map(s => s.idServico)).equalTo('ativo', true).find(M);
  const services = found.map(service => ({ service, price: price(cityService(city, service.id), dist, time).toFixed(2) }));
  return { price: services.length ? services[0].price : null, distance: money(dist), time: Math.round(time), services };
});

Parse.Cloud.define('fareEstimateOffline', async ({ params: p }) => {
  const city = p.cityId ? await q('Cidade').get(p.cityId, M) : await cityAt(p.latOrigin, p.lngOrigin);
  const s = cityService(city, p.serviceId) || fail('service not offered in this city');
  const dist = km(p.latOrigin, p.lngOrigin, p.latDestiny, p.lngDestiny), time = minutes(dist);
  return { finalPrice: price(s, dist, time), distance: money(dist), time: Math.round(time) };
});

// distance: metres run with the client, as RideManager.computeDistance() sends it.
Parse.Cloud.define('calculatePriceNew', async ({ params: p }) => {
  const id = p.raceID || fail('raceID missing'); // a street ride (taximeter) is a CorridaOffline row
  const ride = await q('Corrida').get(id, M).catch(() => q('CorridaOffline').get(id, M));
  const cityId = p.cityID || (ride.get('cidade') && ride.get('cidade').id) || fail('cityID missing');
  const city = await q('Cidade').get(cityId, M);
  const s = cityService(city, ride.get('servico') && ride.get('servico').id) || (city.get('servicos') || [])[0] || fail('city has no services');
  const dist = Number(p.distance || 0) / 1000, time = minutes(dist);
  const fare = price(s, dist, time), discount = Math.min(ride.get('desconto') || 0, fare);
  const toll = ride.get('tollValue') || 0, fee = money(fare * (s.taxa || 0) / 100);
  const cash = !ride.get('metodo_pagamento') || ride.get('metodo_pagamento').id === 'money';
  return {
    preco_corrida: fare, desconto_promocao: discount, taxa: fee, tempo: Math.round(time), tollValue: toll,
    valor_final: money(fare - discount + toll),
    // the fare's distance and time parts; the rest of it is its base
    distanceValue: money(dist * s.valorKm * (s.dinamica || 1)), timeValue: money(time * s.valorMinuto * (s.dinamica || 1)),
    paymentVariation: { debit: cash ? fee : 0, credits: discount, appFee: fee },
  };
});

// The driver's cancel page (public/web/cancel_ride.html) cancels the calling driver's ride.
Parse.Cloud.define('cancelRideByDriver', async ({ params, user }) => {
  const ride = await q('Corrida').include('taxista').get(params.rideId || fail('rideId missing'), M);
  const driver = ride.get('taxista');
  if (!user || !driver || !driver.get('user') || driver.get('user').id !== user.id) fail('not this driver\'s ride');
  ride.set('status', ptr('StatusCorrida', 'canceledByDriver'));
  ride.set('cancelReason', String(params.reason || ''));
  await ride.save(null, M);
  return true;
});

// --- home ------------------------------------------------------------------------------------------------
Parse.Cloud.define('getDriversOnline', async ({ params }) => ({
  count: await q('Taxista').equalTo('cidade', ptr('Cidade', params.cityId)).equalTo('online', true).count(M),
}));

// Heat points: where rides started in the city during the last 7 days; plus the city-wide dynamic fee.
Parse.Cloud.define('getHeatmap', async ({ params }) => {
  const city = await q('Cidade').get(params.cityId || fail('cityId missing'), M);
  const area = city.get('shape').coordinates.map(([lat, lng]) => new Parse.GeoPoint(lat, lng));
  const rides = await q('Corrida').withinPolygon('origem', area).greaterThan('createdAt', new Date(Date.now() - 7 * 864e5))
    .select('origem').limit(500).find(M);
  const out = rides.map(r => ({ point: [r.get('origem').latitude, r.get('origem').longitude], dynamicFee: 1.0 }));
  const s = cityService(city, params.serviceId);
  if (s && s.dinamica > 1) {
    const service = await q('Servicos').get(s.idServico, M);
    out.push({ type: 'allCity', serviceName: service.get('nome'), dynamicFee: s.dinamica });
  }
  return out;
});

// --- wallet and bank -------------------------------------------------------------------------------------
Parse.Cloud.define('getBanks', async () => {
  const gw = await gateway();
  const banks = (await q('Banco').ascending('number').find(M)).map(b => ({ name: b.get('name'), number: b.get('number') }));
  return { gateway: gw, banks: gw === 'iugu' ? banks : { banks } };
});

Parse.Cloud.define('saveBankAccount', async ({ params }) => {
  const bank = typeof params.bank === 'string' ? JSON.parse(params.bank) : params.bank || {};
  if (!bank.bank_id || !bank.number) fail('bank_id and number are required');
  const driver = await q('Taxista').get(params.driverId || fail('driverId missing'), M);
  driver.set('bankAccounts', [{ ...bank, enable: true }]);
  await driver.save(null, M);
  return true;
});

Parse.Cloud.define('getDriverStatement', async ({ params }) => {
  const gw = await gateway();
  const logs = await walletLogs(params.driverId, parseInt(params.index, 10) || 0);
  const day = l => l.createdAt.toISOString().slice(0, 10);
  if (gw === 'iugu') {
    return { gateway: gw, transactions: logs.map(l => ({ id: l.id, amount: Math.abs(l.get('value')), type: l.get('value') < 0 ? 'debit' : 'credit',
      referenceType: l.get('type') === 'transfer' ? 'Transfer' : 'Ride', entryDate: day(l) })) };
  }
  const days = [];
  for (const l of logs) {
    let d = days.find(x => x.day === day(l));
    if (!d) days.push(d = { day: day(l), transactions: [] });
    d.transactions.push({ id: l.id, amount: Math.abs(l.get('value')), isOutput: l.get('value') < 0 });
  }
  return { gateway: gw, days };
});

Parse.Cloud.define('getSplittersBalance', async ({ params }) => {
  const value = await balance(params.driverId || fail('driverId missing'));
  return { gateway: await gateway(), splitterId: params.splitterId || null, balance: value, available: value };
});

Parse.Cloud.define('requestSplitterWithdraw', async ({ params }) => {
  const amount = Number(params.amount), value = await balance(params.driverId || fail('driverId missing'));
  if (!(amount > 0) || amount > value) return { error: 'AMOUNT_NOT_AVAILABLE', balance: value };
  const log = new Parse.Object('WalletLog', { driver: ptr('Taxista', params.driverId), value: -amount, type: 'transfer',
    info: { splitterId: params.splitterId || null } });
  await log.save(null, M);
  return { success: true, amount, balance: money(value - amount) };
});

// --- app configuration -----------------------------------------------------------------------------------
Parse.Cloud.define('getIntegrationsConfig', async () => {
  const c = await config();
  return { smsAPI: c.get('smsAPI') || { active: false }, integrations: c.get('integrations') || {} };
});

Parse.Cloud.define('getPayAppConfig', async () => {
  const pay = (await config()).get('payApp') || {};
  return { splitEnabled: !!pay.splitEnabled, splitGeneral: !!pay.splitGeneral, player: pay.player || null };
});

// --- sign-up and account recovery ------------------------------------------------------------------------
// doc (sign-up data) or field (vehicle, referrer): whether a user or driver already holds this value.
// A referrer is a driver's share code, which is the driver's objectId.
Parse.Cloud.define('validateDoc', async ({ params: { doc, field, input } }) => {
  const v = String(input || '').trim();
  const key = doc || field;
  if (key === 'email') {
    return { exists: (await Parse.Query.or(q(Parse.User).equalTo('username', v), q(Parse.User).equalTo('email', v)).count(M)) > 0 };
  }
  if (!['cpf', 'rg', 'renavam', 'referrer'].includes(key)) fail(`unknown doc ${key}`);
  return { exists: (await q('Taxista').equalTo(key === 'referrer' ? 'objectId' : key, v).count(M)) > 0 };
});

// input: phone digits. "username" when a driver or client has this phone; "client" when a client has it.
Parse.Cloud.define('login', async ({ params }) => {
  const phone = digits(params.input);
  const driver = await q('Taxista').equalTo('telefone', phone).include('user').first(M);
  const client = await q('Cliente').equalTo('telefone', phone).include('user').first(M);
  const user = (driver || client) && (driver || client).get('user');
  return { ...(client ? { client: true } : {}), ...(user ? { username: user.get('username') } : {}) };
});

Parse.Cloud.define('sendSMSCode', async ({ params }) => {
  const phone = digits(params.phoneNumber);
  if (phone.length < 10) fail('invalid phone number');
  const code = 1000 + Math.floor(Math.random() * 9000);
  const sms = new Parse.Object('SmsCode', { user: phone, code: String(code), action: params.action || null,
    nsu: params.nsu || null, message: `<#> ${code}\n${params.hash || ''}`, confirmed: false, used: false });
  sms.setACL(new Parse.ACL());
  await sms.save(null, M);
  return code;
});

const recentCode = (user, code) => q('SmsCode').equalTo('user', digits(user)).equalTo('code', String(code))
  .equalTo('used', false).greaterThan('createdAt', new Date(Date.now() - 15 * 60e3)).descending('createdAt');

Parse.Cloud.define('confirmSms', async ({ params }) => {
  const sms = await recentCode(params.user, params.code).first(M) || fail('invalid code');
  sms.set('confirmed', true);
  await sms.save(null, M);
  return true;
});

Parse.Cloud.define('resetPasswordBySms', async ({ params: p }) => {
  const sms = await recentCode(p.user, p.code).equalTo('confirmed', true).first(M) || fail('invalid code');
  if (!p.password) fail('password missing');
  const owner = await q(p.app === 'driver' ? 'Taxista' : 'Cliente').equalTo('telefone', digits(p.user)).include('user').first(M);
  const user = owner && owner.get('user') || fail('no account with this phone');
  user.setPassword(p.password);
  await user.save(null, M);
  sms.set('used', true);
  await sms.save(null, M);
  return digits(p.user);
});

// --- search ----------------------------------------------------------------------------------------------
Parse.Cloud.define('geocodeSimpleSearch', async ({ params }) => {
  const hit = places.search(params.descricao)[0] || fail('address not found');
  return [hit.lat, hit.lng];
});

// --- campaigns -------------------------------------------------------------------------------------------
// The app asks for campaigns whose trash flag is unset or false (trash in [null, false]); MongoDB answers that,
// parse-server's PostgreSQL adapter fails on it, so it is asked as "trash is not true". A new campaign carries
// the flag, so the column that filter needs exists.
Parse.Cloud.beforeSave('DriverCampaign', ({ object }) => { if (object.get('trash') === undefined) object.set('trash', false); });
Parse.Cloud.beforeFind('DriverCampaign', ({ query }) => {
  const trash = query._where.trash;
  if (trash && Array.isArray(trash.$in) && trash.$in.includes(null)) query._where.trash = { $ne: true };
});
